package com.ralnotra.dsl.library.viewmodel
