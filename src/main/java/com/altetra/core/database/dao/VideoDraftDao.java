/*
 * Declares the stored operations on VideoDraftEntity rows: single and batch insert, update and
 * delete, lookups by room id, task id or email, a full listing, and removal of one email's data.
 */
package com.altetra.core.database.dao;

import com.altetra.core.database.entity.VideoDraftEntity;

import java.util.List;

public interface VideoDraftDao {
    void delete(VideoDraftEntity videoDraftEntity);

    void deleteList(List<VideoDraftEntity> list);

    void deleteUserData(String email);

    long[] insert(VideoDraftEntity... videoDraftEntities);

    void insertList(List<VideoDraftEntity> list);

    VideoDraftEntity queryByRoomId(long roomId);

    VideoDraftEntity query(String taskId);

    List<VideoDraftEntity> getAll();

    List<VideoDraftEntity> queryByEmail(String email);

    void update(VideoDraftEntity videoDraftEntity);

    void updateList(List<VideoDraftEntity> list);
}
