// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): told how a third-party sign-in went. The
// stand-in never signs anyone in, so it is never called.
package com.umeng.socialize;

public interface UMAuthListener {
}
