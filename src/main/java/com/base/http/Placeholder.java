/*
 * An empty final class with no members, holding no state or behavior.
 */
package com.base.http;

public final class Placeholder {

}
