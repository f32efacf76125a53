package scan

/** Which scanned devices a scan keeps: the product sub-types wanted (null keeps all). */
class ScanFilter(var productSubTypes: List<Byte>? = null)
