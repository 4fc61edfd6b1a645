/*
 * Splits text that contains HTML img tags into an ordered list of plain String pieces and
 * ImageModel entries, one per tag, in source order. Each tag's src, data-width and data-height are
 * read with their own regex, and missing or non-numeric values leave that setter uncalled. Empty
 * or null input gives an empty list. Timings and pieces go to Logger2.
 */
package app.text.parser;

import android.text.TextUtils;

import com.teldanex.icy.base.model.ImageModel;

import app.media.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageTextParser {

    public static List<Object> parseImages(String sourceText) {
        List<Object> parsedObjects = new ArrayList<>();

        if (!TextUtils.isEmpty(sourceText)) {
            //目的是耗时统计
            long startTime = System.currentTimeMillis();

            //1. 首先从HTML文本中把img标签的内容取出来
            //正则表达式分割
            String rule = "<img\\s+(.*?)>";
            // The non-greedy group stops at the first '>'. The tag needs whitespace after img,
            // matching is case-sensitive, and a tag split across lines does not match because '.'
            // skips newlines.
            Pattern pattern = Pattern.compile(rule);
            Matcher matcher = pattern.matcher(sourceText);

            //image的结束位置
            int start = 0;
            //分割由三部分字符拼接而成，
            //1) start 到 matcher.start()
            //2) matcher.start() 到 matcher.end()
            //3) matcher.end() 到 sourceText.length - 1

            while (matcher.find()) {
                ImageModel image = new ImageModel();

                int _start = matcher.start();
                int _end = matcher.end();

                // Text between the previous tag end and this tag start, e.g. the "a" in a<img
                // src="x.png" data-width="300">b; adjacent tags add nothing.
                if (_start > start) {
                    String text = sourceText.substring(start, _start);
                    if (!TextUtils.isEmpty(text)) {
                        parsedObjects.add(text);
                    }
                    Logger2.log("字符类型：" + text);
                }

                start = _end;
                String value = matcher.group();
                Logger2.log(_start + " , " + _end + " , " + value);


                // 取宽、高等信息
                String key[] = {"src", "data-width", "data-height"};

                for (int i = 0; i < key.length; i++) {
                    //根据key组建新的正则类
                    String imageRule = key[i] + "=\"([^\"]+)\"";
                    pattern = Pattern.compile(imageRule);
                    Matcher keyMatcher = pattern.matcher(value);

                    if (keyMatcher.find()) {
                        String _value = keyMatcher.group(1);
                        if (!TextUtils.isEmpty(_value)) {
                            switch (i) {
                                case 0:
                                    image.setImage(_value);
                                    break;
                                case 1:
                                    try {
                                        // A value such as 300px fails parsing, is printed, and
                                        // leaves setWidth uncalled.
                                        int h = Integer.parseInt(_value);
                                        image.setWidth(h);

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 2:
                                    try {
                                        int h = Integer.parseInt(_value);
                                        image.setHeight(h);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        Logger2.log(key[i] + " keyMather :" + _value);
                    }
                }

                // The image is added even when no src was found.
                parsedObjects.add(image);
            }

            // Trailing text after the last tag, or the whole text when no tag matched; the example
            // above ends with "b", giving ["a", image x.png 300 wide, "b"].
            if (sourceText.length() > start) {
                String text = sourceText.substring(start, sourceText.length());
                parsedObjects.add(text);
                Logger2.log("字符类型：" + text);
            }

            Logger2.log("耗时：" + (System.currentTimeMillis() - startTime));
        }

        return parsedObjects;
    }
}
