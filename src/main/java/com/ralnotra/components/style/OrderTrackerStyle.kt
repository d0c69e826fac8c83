package com.ralnotra.components.style

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Order tracker: steps reached are filled in the brand yellow, later ones in grey.
val ActiveStepColor = Color(0xFFFFBC0D)
val InactiveStepColor = Color(0xFFD6D6D6)
val StepIndicatorSize = 12.dp
val CurrentStepIndicatorSize = 18.dp
val DividerThickness = 2.dp
val DividerHorizontalPadding = 4.dp
val OptionalButtonSize = 48.dp
val TrackerPadding = 8.dp
val TrackerContentPadding = 8.dp
val TrackerTextSize = 12.sp
