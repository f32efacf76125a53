/*
 * Empty marker interface tagged with the keep annotation; no members.
 */
package annotation;

import keep.KeepAnnotation;

@KeepAnnotation
public interface KeepMarker {}
