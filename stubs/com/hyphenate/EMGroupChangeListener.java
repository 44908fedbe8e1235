// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.EMGroupChangeListener (group events; the stand-in has no groups).
package com.hyphenate;

public interface EMGroupChangeListener {
}
