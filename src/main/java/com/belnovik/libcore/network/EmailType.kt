/*
 * Email purposes, each carrying an integer type code from 1 to 3.
 */
package com.belnovik.libcore.network

sealed class EmailType(val type: Int) {
	object Register : EmailType(1)
	object ResetPassword : EmailType(2)
	object DeleteUser : EmailType(3)
}
