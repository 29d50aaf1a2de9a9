/*
 * Empty class with no fields or methods, so it holds no state or behaviour.
 */
package com.rennetro.scrollblock;

public final class ScrollBlockApplication_ComponentTreeDeps {
}
