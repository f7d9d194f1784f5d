// Stand-in for com.zzhoujay.markdown.MarkDown: commonmark to HTML, then Html.fromHtml.
package com.zzhoujay.markdown;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class MarkDown {
    /**
     * textView is unused here; the library styles its output with it.
     */
    public static Spanned fromMarkdown(String source, Html.ImageGetter imageGetter,
                                       TextView textView) {
        String html = HtmlRenderer.builder().build()
                .render(Parser.builder().build().parse(source == null ? "" : source));
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
    }
}
