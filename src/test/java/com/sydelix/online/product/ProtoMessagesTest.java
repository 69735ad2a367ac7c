/*
 * Tests that the generated protobuf classes and ProductItemParser read hand-encoded replies field
 * by field. Writer and bytes wrap a CodedOutputStream so each test can write its message inline.
 * adInfo builds one ad entry and is public so MarketTest can reuse it for its cached lists.
 */
package com.sydelix.online.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sydelix.online.base.LocalPublishProductItem;
import com.sydelix.sdk.version.VersionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The server replies the app reads as protobuf, in the wire format the server sends. */
@RunWith(RobolectricTestRunner.class)
public class ProtoMessagesTest {

    /**
     * A callback that writes fields into the stream bytes gives it. IOException is allowed because
     * CodedOutputStream writes declare it.
     */
    public interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    public static byte[] bytes(Writer writer) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        writer.write(out);
        // The flush is needed: CodedOutputStream buffers internally, so without it the returned
        // array could be empty or short.
        out.flush();
        return buffer.toByteArray();
    }

    /**
     * Fields 5, 7, 9 and 13 hold the title, image, click URL and image + "/icon.png", and field 8
     * holds the click URL + "/ping". The tests read these back through getTitle, getMimgurl,
     * getClkTurl, getClkRurl and getIconurl.
     */
    public static byte[] adInfo(final String title, final String image, final String click) throws IOException {
        return bytes(new Writer() {
            public void write(CodedOutputStream out) throws IOException {
                out.writeInt64(1, 7);
                out.writeInt64(2, 1);
                out.writeInt64(3, 320);
                out.writeInt64(4, 100);
                out.writeString(5, title);
                out.writeString(6, title + " is good");
                out.writeString(7, image);
                out.writeString(8, click + "/ping");
                out.writeString(9, click);
                out.writeString(10, "snippet");
                out.writeString(11, "app");
                out.writeString(13, image + "/icon.png");
            }
        });
    }

    @Test
    public void versionReplyGivesItsFields() throws Exception {
        byte[] reply = bytes(new Writer() {
            public void write(CodedOutputStream out) throws IOException {
                out.writeString(1, "android");
                out.writeString(2, "2.1.0");
                out.writeString(3, "http://example.test/app.apk");
                out.writeString(4, "Faster widget");
                out.writeString(5, "true");
                out.writeString(7, "pushed-key");
            }
        });
        VersionResponse version = VersionResponse.parseFrom(reply);
        assertEquals("2.1.0", version.getVersion());
        assertEquals("Faster widget", version.getDescription());
        assertEquals("http://example.test/app.apk", version.getApkUrl());
        assertEquals("true", version.getIsForce());
        assertTrue(version.hasWeatherKey());
        assertEquals("pushed-key", version.getWeatherKey());
        try {
            // The last field, "pushed-key", is 10 bytes behind a 2-byte tag and length. Dropping 3
            // bytes leaves 7 bytes for a declared length of 10, so parsing must throw.
            VersionResponse.parseFrom(Arrays.copyOf(reply, reply.length - 3));
            fail("a truncated reply was read");
        } catch (InvalidProtocolBufferException expected) {
        }
    }

    @Test
    public void themeListGivesItsAds() throws Exception {
        final byte[] first = adInfo("Clock Pro", "http://img.test/1", "http://click.test/1");
        final byte[] second = adInfo("Notes", "http://img.test/2", "http://click.test/2");
        ThemeList list = ThemeList.parseFrom(bytes(new Writer() {
            public void write(CodedOutputStream out) throws IOException {
                // Field 1 is the total count and the ads are a repeated field 2, so getItemsList
                // keeps them in the order they were written.
                out.writeInt32(1, 2);
                out.writeByteArray(2, first);
                out.writeByteArray(2, second);
            }
        }));
        assertEquals(2, list.getTotalCount());
        // The list is raw, so each item must be cast to AdInfo; index 1 is the second ad written.
        List items = list.getItemsList();
        AdInfo ad = (AdInfo) items.get(1);
        assertEquals("Notes", ad.getTitle());
        assertEquals("http://img.test/2", ad.getMimgurl());
        assertEquals("http://click.test/2", ad.getClkTurl());
        assertEquals("http://click.test/2/ping", ad.getClkRurl());
        assertEquals("http://img.test/2/icon.png", ad.getIconurl(0));
    }

    @Test
    public void productListGivesTheThemesOfACategory() throws Exception {
        final byte[] theme = bytes(new Writer() {
            public void write(CodedOutputStream out) throws IOException {
                out.writeInt64(1, 42);
                out.writeString(2, "themes/blue.png");
                out.writeString(3, " Blue ");
                out.writeString(4, "1.0");
                out.writeString(5, "Ann");
                out.writeString(6, "A blue clock");
                out.writeString(8, "themes/blue.zip");
                out.writeString(10, "blue");
                // Field 11 is written twice, making it a repeated field, and getPicUrls returns
                // both in order.
                out.writeString(11, "themes/blue-1.png");
                out.writeString(11, "themes/blue-2.png");
                out.writeInt64(12, 2048);
                out.writeInt32(13, 2);
                out.writeInt64(14, 1700000000L);
            }
        });
        final byte[] category = bytes(new Writer() {
            public void write(CodedOutputStream out) throws IOException {
                out.writeInt64(1, 1);
                out.writeString(2, "Clocks");
                out.writeString(3, "All clocks");
                out.writeString(4, "clocks.png");
                out.writeInt32(5, 1);
                out.writeByteArray(6, theme);
            }
        });
        byte[] reply = bytes(new Writer() {
            public void write(CodedOutputStream out) throws IOException {
                out.writeInt64(1, 9);
                out.writeInt32(2, 1);
                out.writeByteArray(3, category);
            }
        });
        // The second argument picks the category by index in the list's repeated field 3; this
        // reply has only index 0.
        List items = ProductItemParser.parseProductItems(reply, 0);
        LocalPublishProductItem item = (LocalPublishProductItem) items.get(0);
        // The name keeps its spaces, so the parser does not trim it.
        assertEquals(" Blue ", item.getName());
        assertEquals("themes/blue.zip", item.getZipUrl());
        assertEquals(Arrays.asList("themes/blue-1.png", "themes/blue-2.png"), item.getPicUrls());
        assertEquals("A blue clock", item.getDescription());
        // A category the list doesn't have, or a damaged reply, gives no list.
        assertNull(ProductItemParser.parseProductItems(reply, 1));
        // Cutting 5 bytes breaks the nested category's declared length, and the parser returns
        // null rather than throwing.
        assertNull(ProductItemParser.parseProductItems(Arrays.copyOf(reply, reply.length - 5), 0));
        // The raw message keeps the theme's field 2 as its picture URL, apart from the parsed
        // item.
        assertFalse(ProductList.parseFrom(reply).getProductlist(0).getSubproductslist(0).getPicUrl().isEmpty());
    }
}
