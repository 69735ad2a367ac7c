/*
 * Reads an animation package, which is a zip archive at the given path, and turns the tags of its
 * layout-port.xml entry into a list of element objects. parseLayout runs an XmlPullParser over
 * that entry and sends each start tag to parseElement. parseElement first reads the common
 * attributes into a plain XmlElement and derives the type code from the tag name. For image, text
 * and click types it then hands the parser and that base element to a specialised method, which
 * reads the same attributes again for its own fields. Attribute names are lower-cased before
 * matching, so "SrcLength" and "srclength" are treated alike.
 */
package com.kk.drawer.xml;

import android.annotation.SuppressLint;
import android.util.Xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * xml解析器，用于解析布局相关的xml文档。
 */
@SuppressLint("DefaultLocale")
public class LayoutParser extends XmlAttributeReader {

    /**
     * 解析布局xml
     * 
     * @param packageName 动画包的路径
     * @return
     */
    public static ArrayList parseLayout(String packageName) {
        // A missing file gives an empty list rather than an error.
        File file = new File(packageName);
        ArrayList list = new ArrayList();
        if (!file.exists()) {
            return list;
        }
        XmlPullParser parser = Xml.newPullParser();
        ZipFile zip = null;
        InputStream input = null;
        try {
            zip = new ZipFile(file);
            // An archive without this entry also returns the empty list, and the finally block
            // still closes the zip.
            ZipEntry entry = zip.getEntry("layout-port.xml");
            if (entry == null)
                return list;
            input = zip.getInputStream(entry);
            parser.setInput(input, "utf-8");
            int eventType = parser.getEventType();
            // Holds the element built from the most recent start tag until an end tag arrives.
            XmlElement current = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        current = parseElement(parser);
                        break;
                    // Elements are added at end tags, and current is cleared so a later closing
                    // tag adds nothing. For <root><image/><text/></root>, root's element is
                    // replaced by image's before any end tag, image and text are each added at
                    // their own end tag, and </root> finds current null, so the list holds two
                    // elements. Only tags with no start tag between their opening and closing are
                    // collected.
                    case XmlPullParser.END_TAG:
                        if (current != null) {
                            list.add(current);
                            current = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each resource is closed in its own try, so a failure closing the zip does not skip
            // closing the stream.
            if (zip != null)
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (input != null)
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return list;
    }

    /**
     * 解析元素节点
     * 
     * @param parser
     * @return
     */
    private static XmlElement parseElement(XmlPullParser parser) {
        // The base attributes are read before the type switch because every specialised parser
        // copies them from this element through its constructor.
        XmlElement element = parseXmlElement(parser);
        int type = XmlElement.parseType(parser.getName());

        element.setType(type);
        // Codes 2, 3, 6 and 7 (the image, digit, lineiamge and rotate tags) become ImageElement,
        // code 4 becomes TextElement and code 8 becomes ClickElement. Codes 0 and 1 stay a plain
        // XmlElement that carries only its type.
        switch (type) {
        	case 2:
            case 3:
            case 6:
            case 7:
                element = parseImageElement(parser, element);
                break;
            case 4:
                element = parseTextElement(parser, element);
                break;
            case 8:
                element = parseClickElement(parser, element);
                break;
        }
        return element;
    }

    /**
     * 解析基础元素
     * 
     * @param parser
     * @return
     */
    private static XmlElement parseXmlElement(XmlPullParser parser) {
        // Attribute names not listed here are ignored. The "time" attribute is stored as the
        // delay.
        XmlElement element = new XmlElement();
        int attrCount = parser.getAttributeCount();
        String name;
        for (int i = 0; i < attrCount; i++) {
            name = parser.getAttributeName(i).toLowerCase();
            if ("name".equals(name)) {
                element.setName(parser.getAttributeValue(i));
            } else if ("left".equals(name)) {
                element.setLeft(getFloat(parser, i));
            } else if ("top".equals(name)) {
                element.setTop(getFloat(parser, i));
            } else if ("right".equals(name)) {
                element.setRight(getFloat(parser, i));
            } else if ("bottom".equals(name)) {
                element.setBottom(getFloat(parser, i));
            } else if ("width".equals(name)) {
                element.setWidth(getInt(parser, i));
            } else if ("height".equals(name)) {
                element.setHeight(getInt(parser, i));
            } else if ("time".equals(name)) {
                element.setDelay(getLong(parser, i));
            } else if ("visible".equals(name)) {
                element.setVisible(parser.getAttributeValue(i));
            } else if ("action".equals(name)) {
                element.setAction(parser.getAttributeValue(i));
            }
        }
        return element;
    }

    /**
     * 解析文本要素的节点
     * 
     * @param parser
     * @param element
     * @return
     */
    private static TextElement parseTextElement(XmlPullParser parser, XmlElement element) {
        // The specialised readers loop over every attribute again and act only on their own names,
        // so base attributes such as name or left are skipped here and kept from the copied
        // element.
        TextElement value = new TextElement(element);
        int attrCount = parser.getAttributeCount();
        String name;
        for (int i = 0; i < attrCount; i++) {
            name = parser.getAttributeName(i).toLowerCase();
            if ("text".equals(name)) {
                value.setText(parser.getAttributeValue(i));
            } else if ("texts".equals(name)) {
                value.parseTexts(parser.getAttributeValue(i));
            } else if ("size".equals(name)) {
                // Passes 4 as the default argument for the text size.
                value.setSize(getFloatWithDefault(parser, i, 4));
            } else if ("color".equals(name)) {
                value.setColor(parser.getAttributeValue(i));
            } else if ("font".equals(name)) {
                value.setFont(parser.getAttributeValue(i));
            } else if ("align".equals(name)) {
                // Alignment, font style and the texts and colors lists are handed to TextElement's
                // parse methods, which turn the raw strings into flags, codes or arrays.
                value.parseAlign(parser.getAttributeValue(i));
            } else if ("fontstyle".equals(name)) {
                value.parseFontStyle(parser.getAttributeValue(i));
            } else if ("line-space".equals(name)) {
                value.setLineSpace(getFloat(parser, i));
            } else if ("line-space-scale".equals(name)) {
                value.setLineSpaceScale(getFloat(parser, i));
            } else if ("colors".equals(name)) {
                value.parseColors(parser.getAttributeValue(i));
            } else if ("onlyline".equals(name)) {
                value.setOnlyLine(getBoolean(parser, i));
            } else if ("bgcolor".equals(name)) {
                value.setBgColor(parser.getAttributeValue(i));
            } else if ("scolor".equals(name)) {
                value.setStrokeColor(parser.getAttributeValue(i));
            } else if ("dx".equals(name)) {
                value.setDx(getFloat(parser, i));
            } else if ("dy".equals(name)) {
                value.setDy(getFloat(parser, i));
            } else if ("radius".equals(name)) {
                value.setRadius(getFloat(parser, i));
            }
        }

        return value;
    }

    /**
     * 解析图片要素的节点
     * 
     * @param parser
     * @param element
     * @return
     */
    private static ImageElement parseImageElement(XmlPullParser parser, XmlElement element) {
        ImageElement value = new ImageElement(element);
        int attrCount = parser.getAttributeCount();
        String name;
        for (int i = 0; i < attrCount; i++) {
            name = parser.getAttributeName(i).toLowerCase();
            if ("src".equals(name)) {
                value.setSrc(parser.getAttributeValue(i));
            } else if ("digit".equals(name)) {
                value.setDigit(parser.getAttributeValue(i));
            } else if ("angle".equals(name)) {
                value.setAngle(parser.getAttributeValue(i));
            } else if ("srclength".equals(name)) {
                value.setSrcLength(getInt(parser, i));
            } else if ("x".equals(name)) {
                // Passes XmlElement.defaultValue as the default argument, the same -999 value that
                // the centre fields start with.
                value.setCenterX(getFloatWithDefault(parser, i, XmlElement.defaultValue));
            } else if ("y".equals(name)) {
                value.setCenterY(getFloatWithDefault(parser, i, XmlElement.defaultValue));
            } else if ("minangle".equals(name)) {
                value.setAngleMin(getInt(parser, i));
            } else if ("maxangle".equals(name)) {
                value.setAngleMax(getInt(parser, i));
            } else if ("in-image".equals(name)) {
                // The "in-image" attribute sets the sdfile flag.
                value.setSdfile(getBoolean(parser, i));
            } else if ("run".equals(name)) {
                value.setRunType(parser.getAttributeValue(i));
            } else if ("fill".equals(name)) {
                value.setFill(getBoolean(parser, i));
            } else if ("setpx".equals(name)) {
                value.setSetpX(parser.getAttributeValue(i));
            } else if ("setpy".equals(name)) {
                value.setSetpY(parser.getAttributeValue(i));
            }
        }
        return value;
    }
    
    private static ClickElement parseClickElement(XmlPullParser parser, XmlElement element) {
        // The click element keeps its name through its constructor. Only src is read, and
        // setValues splits it into the integer list.
        ClickElement value = new ClickElement(element);
        int attrCount = parser.getAttributeCount();
        String name;
        for (int i = 0; i < attrCount; i++) {
            name = parser.getAttributeName(i).toLowerCase();
            if ("src".equals(name)) {
                value.setValues(parser.getAttributeValue(i));
            }
        }
        return value;
    }
}
