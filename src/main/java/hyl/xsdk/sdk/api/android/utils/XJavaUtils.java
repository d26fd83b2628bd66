/*
 * List helpers with no Android dependency: removing matching elements from a list, and drawing
 * random integers from 0 to max-1, with or without repeats. Removal walks the target list once per
 * compare item with a ListIterator, so elements are deleted in place, and equality is whatever
 * equals the element type defines. The random methods share one static Random. The no-repeat path
 * either draws the wanted values directly or draws the values to leave out, depending on whether
 * more than half the range is wanted.
 */
package hyl.xsdk.sdk.api.android.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;

/**
 * 纯java类
 */
public class XJavaUtils implements Cloneable {
    /**
     * 注意：
     *  此compareT中 equals *未复写*类型或对象，请在equals()方法*复写*自己想要的equals比较条件
     * @param list
     * @param isHasSameObject true删除所有相同对象，false每个compareT只删除第一个相同对象
     * @param compareT
     * @param <T>
     */
    public <T> void delObjectFromList(List<T> list, boolean isHasSameObject, List<T> compareT) {

        // A null list or compare list does nothing; a null element in list throws when equals is
        // called on it.
        if (list == null || compareT == null) return;

        for (T detItem : compareT) {
            ListIterator<T> mListIterator = list.listIterator();
            while (mListIterator.hasNext()) {
                T t = mListIterator.next();
                // With isHasSameObject false, each compare item removes at most its first match;
                // e.g. list [a, b, a] with compare [a] becomes [b, a], or [b] when true.
                if (t.equals(detItem)) {
                    mListIterator.remove();//删除对象
                    if (!isHasSameObject) {
                        break;
                    }
                }
            }
        }
    }


    /**
     * 注意：
     *  此compareT中 equals *未复写*类型或对象，请在equals()方法*复写*自己想要的equals比较条件
     * @param list
     * @param isHasSameObject  true删除所有相同对象，false每个compareT只删除第一个相同对象
     * @param compareT
     * @param <T>
     */
    public <T> void delObjectFromList(List<T> list, boolean isHasSameObject, T... compareT) {
        // Behaves like the List overload; passing no varargs gives an empty array and leaves the
        // list unchanged.
        if (list == null || compareT == null) return;

        for (T detItem : compareT) {
            ListIterator<T> mListIterator = list.listIterator();
            while (mListIterator.hasNext()) {
                T t = mListIterator.next();
                if (t.equals(detItem)) {
                    mListIterator.remove();//删除对象
                    if (!isHasSameObject) break;
                }
            }
        }
    }

    /**
     * Shared by both randomX overloads; public and non-final, so it can be swapped for a seeded
     * Random to get repeatable output.
     */
    public static Random random = new Random();

    /**
     * desc： 随机数方法 1
     * 产生一个[0,n-1]之间的随机整数
     * @param randomMax 从0开始，表示从0 - n-1中随机。如果要从0-10中生成，这里填11
     */
    public static int randomX(int randomMax) {
        // randomMax must be positive; Random.nextInt throws IllegalArgumentException for zero or
        // less.
        return random.nextInt(randomMax);
    }


    /**
     * 随机数方法 2
     * 生成指定范围内的整数
     *
     * @param randomMax   最大值 从0开始，表示从0 - n-1中随机。如果要从0-10中生成，这里填11
     * @param size        集合返回size大小，不重复时大于randomMax则按randomMax处理
     * @param isCanRepeat 是否需要在 0-randomMax 重复 ，这里设置false不重复，true允许重复
     * @return
     */
    public static List<Integer> randomX(int randomMax, int size, boolean isCanRepeat) {
        List<Integer> list = new ArrayList<>();

        // A non-positive range or size gives an empty list.
        if (randomMax <= 0 || size <= 0) return list;

        if (isCanRepeat) {
            makeRandomX(randomMax, size, isCanRepeat, list);
        } else {
            //被确定的一组数，采用一个全集，然后减去 多余的size剩下的值
            if (randomMax < size) size = randomMax;
            // Without repeats, size is capped at randomMax, and when the two are equal the result
            // is simply 0..randomMax-1 in order.
            if (randomMax == size) {
                for (int i = 0; i < randomMax; ++i) {
                    list.add(i);
                }
            } else if ((randomMax / 2) >= size) {
                // When at most half the range is wanted, drawing with rejection stays cheap
                // because most draws are new.
                makeRandomX(randomMax, size, isCanRepeat, list);
            } else {
                //以减去size剩下的一组数
                makeRandomX(randomMax, (randomMax - size), isCanRepeat, list);
                // Otherwise it draws the randomMax-size values to leave out and keeps the rest;
                // e.g. randomMax 10, size 8 might exclude 3 and 7 and return 0,1,2,4,5,6,8,9,
                // always in ascending order.
                List<Integer> otherList = new ArrayList<>();
                //全集
                for (int i = 0; i < randomMax; ++i) {
                    otherList.add(i);
                }
                //减去 多余的size个随机数 剩下的随机数
                ListIterator<Integer> mListIterator = otherList.listIterator();
                while (mListIterator.hasNext()) {
                    int item = mListIterator.next();
                    for (int iitem : list) {
                        if (item == iitem) {
                            mListIterator.remove();//删除对象
                            break;
                        }
                    }
                }
                // list held the excluded values; it is replaced with the kept ones, so the
                // caller's list ends with size values.
                list.clear();
                list.addAll(otherList);
            }

        }

        return list;
    }

    /**
     * Draws in a loop, skipping rejected duplicates, until the list holds size values.
     */
    private static void makeRandomX(int randomMax, int size, boolean isCanRepeat, List<Integer> list) {
        // Ends only when size is reachable; without repeats, size must not exceed randomMax, which
        // randomX ensures before calling.
        while (list.size() < size) {
            int value = randomX(randomMax);
            if (isCanRepeat) {
                list.add(value);
            } else {
                if (!list.contains(value)) {
                    list.add(value);
                }
            }
        }

    }



}
