/*
 * Unchecked exception thrown when the server's App-Version header is above this build's version.
 */
package com.telsanix.seller.repository.exceptions

class VersionMismatchException : RuntimeException()
