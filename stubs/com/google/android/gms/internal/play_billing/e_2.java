// Replaces the store billing library's immutable list type.
package com.google.android.gms.internal.play_billing;

public interface e_2 {
}
