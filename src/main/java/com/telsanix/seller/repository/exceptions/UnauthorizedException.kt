/*
 * Unchecked exception with no message, thrown after a 401 clears a stored session.
 */
package com.telsanix.seller.repository.exceptions

class UnauthorizedException : RuntimeException()
