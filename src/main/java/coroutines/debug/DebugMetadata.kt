/*
 * A class annotation kept at runtime whose getters are renamed c, f, l, m and v; every default is
 * empty except version, which is 1.
 */
package coroutines.debug

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class DebugMetadata(
    @get:JvmName("c")
    public val className: String = "",
    @get:JvmName("f")
    public val fileName: String = "",
    @get:JvmName("l")
    public val lineNumbers: IntArray = [],
    @get:JvmName("m")
    public val methodName: String = "",
    @get:JvmName("v")
    val version: Int = 1
)
