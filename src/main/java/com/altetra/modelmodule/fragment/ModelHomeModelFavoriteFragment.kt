package com.altetra.modelmodule.fragment

/**
 * File-private constant, so the key name is visible only inside this file.
 */
private const val cacheOfficialModel = "CacheOfficialModel"
