// Stand-in for kotlinx-serialization-json's internal printQuoted (see kotlinx.serialization.KSerializer).
package kotlinx.serialization.json.internal

fun StringBuilder.printQuoted(value: String) {
    append('"')
    for (c in value) {
        when {
            c == '"' || c == '\\' -> append('\\').append(c)
            c < ' ' -> append("\\u").append(String.format("%04x", c.code))
            else -> append(c)
        }
    }
    append('"')
}
