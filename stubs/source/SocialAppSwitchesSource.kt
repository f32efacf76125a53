// Stand-in for the install-source lookup that the network Referer header names (outside code not
// in the tree): no install channel is recorded on this host, so the source is empty.
package source

object SocialAppSwitchesSource {
    @JvmStatic
    fun getSource(): String = ""
}
