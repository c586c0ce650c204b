package app.bridge2

import app.http.header.Header

/**
 * Formatter for a header, in HTML or plain text.
 */
internal class HeaderFormatter(private val html: Boolean) : (Header) -> String {
    /**
     * Returns a formatted string version of a header.
     *
     * @return Result formatted as `"foo: bar"`.
     */
    override fun invoke(header: Header): String {
        // The HTML form bolds the name and ends with a break tag. The plain form ends with a
        // newline.
        return when {
            html -> "<b> ${header.name()}: </b>${header.value()} <br />"
            else -> "${header.name()}: ${header.value()}\n"
        }
    }
}
