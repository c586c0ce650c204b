/*
 * Marker interface that extends h0_2 and adds no members.
 */
package builtins;

import compiler.descriptors.h0_2;

public interface BuiltInsContainer extends h0_2 {
}
