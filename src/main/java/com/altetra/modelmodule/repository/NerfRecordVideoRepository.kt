/*
 * Declares a repository class with no members of its own, so it has only what KiriCoreRepository
 * provides.
 */
package com.altetra.modelmodule.repository

import com.belnovik.libcore.base.KiriCoreRepository

class NerfRecordVideoRepository : KiriCoreRepository() {

}
