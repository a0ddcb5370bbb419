// Stand-in for "okhttp3.e", the ProGuard-renamed okhttp3.Call that some ModelCallBack.onError overrides take.
package okhttp3;

/**
 * okhttp3.Call under its obfuscated name. The overrides that take it never read it.
 */
public interface e extends Call {
}
