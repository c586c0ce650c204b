package event

import android.location.Address

/** The device's address LocationActivity found (null when it found none); code 20 is its sender. */
data class AddressEvent(val code: Int, val address: Address?)
