#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR libraries onto the class path
# (and apklib sources into a source folder),
# makes R with aapt from src/main/res and the libraries' res, and writes Robolectric's test config.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/unpacked"
rm -rf "$target/generated-sources/apklib"; mkdir -p "$target/generated-sources/apklib"
res_args=() packages=()
unpack() { # $1 = archive, $2 = folder for its classes
  local name dir
  name=$(basename "$1"); name=${name%.*}
  dir=$target/unpacked/$name
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$1")
  if [ -f "$dir/classes.jar" ]; then
    (cd "$2" && jar xf "$dir/classes.jar" && rm -rf META-INF)
  fi
  if [ -d "$dir/src" ]; then # an apklib: its sources build with the app
    cp -r "$dir/src/." "$target/generated-sources/apklib/"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}
for f in "$target"/aar/*; do [ -f "$f" ] && unpack "$f" "$target/classes"; done
for f in "$target"/test-aar/*; do [ -f "$f" ] && unpack "$f" "$target/test-classes"; done
# com.viewpagerindicator.R: the indicator library's sample screen reads the app's resources.
packages+=(com.viewpagerindicator)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -A "$base/src/main/assets" \
  -I "$framework" -F "$target/resources.ap_"
# The native keep-alive library's stand-in (stubs/jni), for the JVM that runs the tests.
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" -o "$target/native/libifbclient.so" "$base/stubs/jni/ifbclient.c"
# The stand-in weather server's key for the HTTPS hosts (stubs/weatherserver), made once.
if [ ! -f "$target/weatherserver/keystore.jks" ]; then
  mkdir -p "$target/weatherserver"
  keytool -genkeypair -alias weather -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=api.forecast.io" \
    -ext SAN=dns:api.forecast.io,dns:query.yahooapis.com,dns:weather.yahooapis.com,dns:api.accuweather.com \
    -keystore "$target/weatherserver/keystore.jks" -storepass changeit -keypass changeit >/dev/null 2>&1
fi
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.sydelix.launcherclock
PROPS
