/*
 * Keeps a per-user search history in a greenDAO table. Saving first deletes any rows with the same
 * user and content, so one term is stored only once per user. Listing returns one user's rows in
 * the reverse of the query's order, and clearing a user's history reuses that listing to gather
 * the keys to delete. A single lazily created instance is shared.
 */
package com.belnovik.libcore.dbcenter.quick

import com.belnovik.libcore.dbcenter.SearchHistoryParamDao
import com.belnovik.libcore.dbcenter.param.SearchHistoryParam

class QuickSearchHistoryOperator private constructor() : BaseQuickOperator() {

    companion object {
        val instance: QuickSearchHistoryOperator by lazy { QuickSearchHistoryOperator() }
    }

    /**
     * Returns rows for every user, without any filter.
     */
    fun loadAllData(): MutableList<SearchHistoryParam> {
        return mDaoSession.searchHistoryParamDao.loadAll()
    }

    /**
     * 保存数据
     */
    fun saveData(username: String, data: SearchHistoryParam) {
        val content = data.content
        // Deleting before saving keeps one row per user and content. For example, saving "cat"
        // twice for user "a" leaves one row, which is the last one saved.
        deleteIfExits(content, username)
        mDaoSession.searchHistoryParamDao.saveInTx(data)
    }

    /**
     * 查询并删除已经存在的数据（相同用户同样的内容）
     */
    fun deleteIfExits(content: String, username: String) {
        mDaoSession.searchHistoryParamDao.queryBuilder().where(
            mDaoSession.searchHistoryParamDao.queryBuilder().and(
                SearchHistoryParamDao.Properties.User.eq(username),
                SearchHistoryParamDao.Properties.Content.eq(content)
            )
        ).list()?.also {
            if (!it.isNullOrEmpty()) {
                // All matching keys are deleted in one transaction.
                mDaoSession.searchHistoryParamDao.deleteByKeyInTx(it.map { i -> i.id })
            }
        }
    }


    /**
     * 查询指定用户的所有数据
     */
    fun loadAllUserData(username: String): List<SearchHistoryParam> {
        // The query has no orderBy, so the list is the reverse of the order SQLite returns.
        return mDaoSession.searchHistoryParamDao.queryBuilder().where(
            SearchHistoryParamDao.Properties.User.eq(username)
        ).list().reversed()
    }

    /**
     * 删除某用户所有数据
     */
    fun deleteAllUserData(username: String) {
        // The reversed order does not matter here, and an empty list skips the delete call.
        loadAllUserData(username).also {
            if (it.isNotEmpty()) {
                mDaoSession.searchHistoryParamDao.deleteByKeyInTx(it.map { i -> i.id })
            }
        }

    }

}
