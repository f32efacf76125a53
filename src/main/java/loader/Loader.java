package loader;

/** A launcher of the account screens' background loads (CountryLoaderLauncher). */
public interface Loader {
}
