/*
 * Stand-in for the vendor's native image-to-GIF converter (not served, no encoder on this host):
 * res() converts nothing and reports failure, so a custom watch-face background is not sent.
 */
package com.build;

public final class gif {
    public boolean res(String srcFile, String gifFile) {
        return false;
    }
}
