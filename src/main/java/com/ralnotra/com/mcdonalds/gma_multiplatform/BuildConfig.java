package com.ralnotra.com.mcdonalds.gma_multiplatform;

public final class BuildConfig {
}
