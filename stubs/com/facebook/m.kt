// Stands in for the Facebook SDK's shrunk Callable (obfuscated) whose value a lock-on-get variable
// waits for.
package com.facebook

import java.util.concurrent.Callable

interface m : Callable<Any?>
