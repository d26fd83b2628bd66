/*
 * CRUD contract over entities of type T, with single and list forms, and string-varargs queries
 * for reading and deleting.
 */
package hyl.xsdk.sdk.framework2.controller.dao;

import java.util.List;

/**
 * dao层CRUD定义
 *
 */
public interface XIDaoCRUD<T> {
    void create(T t);

    void create(List<T> list);

    void update(T t);

    void update(List<T> list);

    void delete(T t);

    void delete(List<T> list);

    void delete(String... query);

    T readObj(String... query);

    List<T> readList(String... query);
}
