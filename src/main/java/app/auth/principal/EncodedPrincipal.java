package app.auth.principal;

import java.io.IOException;
import java.security.Principal;

import names.ImageResultHost;

import encoding.NegativeClickListener;

public final class EncodedPrincipal extends NegativeClickListener implements Principal{
	/**
	 * Creates a principal from the content of the given holder.
	 *
	 * @param holder the holder whose content makes up the principal.
	 */
	public EncodedPrincipal(ImageResultHost holder) {
		super(holder.content);
	}

	/**
	 * Return the DER encoding of this principal.
	 *
	 * @return DER encoding.
	 */
	@Override
	public byte[] getEncoded() {
		try {
			return encode("DER");
		} catch (IOException throwable) {
			// An encoding failure surfaces as an unchecked RuntimeException whose message is the
			// IOException's toString().
			throw new RuntimeException(throwable.toString());
		}
	}
}
