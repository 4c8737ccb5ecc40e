// Stands in for the Sourcepoint CMP library, which no registry here serves.
package com.sourcepoint.cmplibrary

interface NativeMessageController
