package org.xwalk.core;

/** Stand-in for Crosswalk's answer to a JS dialog. */
public class XWalkJavascriptResult {
}
