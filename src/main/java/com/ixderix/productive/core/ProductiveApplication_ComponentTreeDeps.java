/*
 * An empty final class with no fields, methods or behavior.
 */
package com.ixderix.productive.core;

public final class ProductiveApplication_ComponentTreeDeps {
}
