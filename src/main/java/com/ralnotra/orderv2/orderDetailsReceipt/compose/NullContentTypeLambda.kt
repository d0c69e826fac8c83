package com.ralnotra.orderv2.orderDetailsReceipt.compose

// Content type selector that gives every item the same (null) type
val NullContentTypeLambda = { _: Any? -> null }
