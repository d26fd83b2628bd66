/*
 * Prints randomly generated arithmetic practice expressions, each ending in an equals sign with
 * the answer left blank. Every generator makes its own Random, picks operators by index into
 * yunsuanFuhao, and orders operands or adds brackets so the value is never negative. main runs
 * only the four-operation mix, and yunsuan_jiajian_simple runs the two addition and subtraction
 * generators one after the other. Each generator sends expressions to L.print, and a fixed count
 * of them per group to L.println.
 */
package hyl.xsdk.java_run;

import hyl.xsdk.sdk.api.android.utils.L;

import java.util.Random;

public class XJava_yunsuanshi {

    /**
     * Indexed by the operator codes the generators draw: 0 plus, 1 minus, 2 multiply, 3 divide; a
     * second operator drawn with nextInt(2) can only be plus or minus.
     */
    private static String[] yunsuanFuhao = {"➕", "➖", "✖️", "➗"};
    /**
     * Appended straight after the last operand, so every expression ends with a space and the
     * equals sign.
     */
    private static String dengyu = " ＝";

    /***
     * 关键词：java 流程控制 随机数获取
     */
    public static void main(String[] arg) {
        L.isBaseJavaRun = true;

        // Fifty mixed expressions; yunsuan_jiajian_simple is not called from here.
        yunsuan_hunhe_simple(50);
    }


    /*****
     * 随机生成简单运算式，包括：+ - × / 四种混合运算
     */
    public static void yunsuan_hunhe_simple(int size) {
        Random random = new Random();

        // Counting from 1 lets i % 3 below mark every third expression; a size of zero or less
        // prints nothing.
        for (int i = 1; i <= size; i++) {
            // Picks the main operator uniformly among the four entries of yunsuanFuhao.
            int fuhao = random.nextInt(4);
            String yunsuanshi = "";

            if (fuhao == 3) {
                // ****************除法，被除数，结果均为正数
                int num1 = random.nextInt(99) + 1;
                // The divisor is 2..9 and the dividend 1..99, with the larger value first: 7 and
                // 63 give "63 ➗ 7 ＝". Equal values take the else branch and print the same
                // operands.
                int num2 = random.nextInt(8) + 2;
                if (num1 > num2) {
                    yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + dengyu;
                } else {
                    yunsuanshi = String.valueOf(num2) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num1) + dengyu;
                }

            } else if (fuhao == 2) {
                // ****************乘法，被乘数，结果均为正数
                int num1 = random.nextInt(9) + 1;
                int num2 = random.nextInt(9) + 1;
                int num3 = random.nextInt(99) + 1;
                int fuhao2 = random.nextInt(2);// 生成+0，或-1

                if (fuhao2 == 1) {//负数
                    // Multiplication binds first, so num3 leads only when it exceeds the product:
                    // 3, 4, 20 gives "20 ➖ 3 ✖️ 4 ＝" (8), while 5, 6, 20 gives "5 ✖️ 6 ➖ 20 ＝"
                    // (10), which is never below zero.
                    if (num3 > (num1 * num2)) {
                        yunsuanshi = String.valueOf(num3) + " " + yunsuanFuhao[fuhao2]
                                + " " + String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + dengyu;
                    } else {//正数
                        yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2)
                                + " " + yunsuanFuhao[fuhao2] + " " + String.valueOf(num3) + dengyu;
                    }

                } else {
                    // With plus, num1 × num2 + num3 is always positive, so nothing is reordered.
                    yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2)
                            + " " + yunsuanFuhao[fuhao2] + " " + String.valueOf(num3) + dengyu;
                }
            } else if (fuhao == 1) {
                // 生成二级运算
                int num1 = random.nextInt(99) + 1;
                int num2 = random.nextInt(99) + 1;
                int num3 = random.nextInt(99) + 1;

                int fuhao2 = random.nextInt(2);// 生成+0，或-1
                if (fuhao2 == 1) {//负数
                    // Left-to-right order is kept when num1 − num2 − num3 ≥ 0; otherwise the first
                    // pair is bracketed behind num3. For example, 10, 30, 5 gives "5 ➖ (10 ➖ 30)
                    // ＝" (25), which is positive because num1 − num2 < num3.
                    if (num1 - num2 >= num3) {
                        yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2)
                                + " " + yunsuanFuhao[fuhao2] + " " + String.valueOf(num3) + dengyu;
                    } else {
                        yunsuanshi = String.valueOf(num3) + " " + yunsuanFuhao[fuhao2] + " (" + String.valueOf(num1) + " "
                                + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + ")" + dengyu;
                    }

                } else {//正数
                    // The larger of num1 and num2 goes first, so the difference is at least 0
                    // before num3 is added.
                    yunsuanshi = String.valueOf(Math.max(num1, num2)) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(Math.min(num1, num2))
                            + " " + yunsuanFuhao[fuhao2] + " " + String.valueOf(num3) + dengyu;
                }

            } else {
                // 生成二级运算
                int num1 = random.nextInt(99) + 1;
                int num2 = random.nextInt(99) + 1;
                int num3 = random.nextInt(99) + 1;

                int fuhao2 = random.nextInt(2);// 生成+0，或-1
                if (fuhao2 == 1) {//负数
                    // The same shape with a sum inside: 40, 30, 50 keeps "40 ➕ 30 ➖ 50 ＝" (20),
                    // while 10, 20, 50 becomes "50 ➖ (10 ➕ 20) ＝" (20).
                    if (num1 + num2 >= num3) {
                        yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2)
                                + " " + yunsuanFuhao[fuhao2] + " " + String.valueOf(num3) + dengyu;
                    } else {
                        yunsuanshi = String.valueOf(num3) + " " + yunsuanFuhao[fuhao2] + " (" + String.valueOf(num1) + " "
                                + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + ")" + dengyu;
                    }

                } else {//正数
                    yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2)
                            + " " + yunsuanFuhao[fuhao2] + " " + String.valueOf(num3) + dengyu;
                }

            }

            // Since i starts at 1, i != 0 always holds; every third expression and the final one
            // go to L.println, and the rest go to L.print followed by two tabs.
            if ((i != 0 && (i % 3) == 0) || (i == size)) {
                L.println(yunsuanshi);
            } else {
                L.print(yunsuanshi + "\t" + "\t");
            }
        }
    }

    /*****
     * 随机生成简单运算式，包括：+ 与 - 两种运算
     */
    public static void yunsuan_jiajian_simple(int size) {
        //********************************************************加减运算第一部分,一个数值在100以内，另一个在10以内
        yunSuan_jia_jian_2_1(size);

        // Runs between the two blocks, after the first generator has printed all of its
        // expressions.
        L.print("\n");
        //********************************************************加减运算第二部分,两个数值均在100以内
        yunSuan_jia_jian_2_2(size);
    }

    /****
     * 一个数字在100以内，另一个在10以内，拼凑生成指定数量的加减法，答案生成正值
     */
    private static void yunSuan_jia_jian_2_1(int size) {
        Random random = new Random();

        for (int i = 1; i <= size; i++) {
            String yunsuanshi = "";
            int num1 = random.nextInt(99) + 1;
            // num2 is 1..9 while num1 is 1..99, so one operand of each expression is a single
            // digit.
            int num2 = random.nextInt(9) + 1;
            int fuhao = random.nextInt(2);// fuhao=0指+，1指-
            // For minus the larger operand leads; equal values such as 7 and 7 take the else
            // branch and give "7 ➖ 7 ＝", whose answer is 0.
            if (fuhao == 1) {// 为负号

                //优先生成被减数
                if (num1 > num2) {
                    yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + dengyu;

                } else {
                    yunsuanshi = String.valueOf(num2) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num1) + dengyu;
                }
            } else {// 为正号
                // Addition keeps num1 first; the sum is at most 108.
                yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + dengyu;
            }

            // Groups of five per L.println here, against three in the mixed generator.
            if ((i != 0 && (i % 5) == 0) || (i == size)) {
                L.println(yunsuanshi);
            } else {
                L.print(yunsuanshi + "\t" + "\t");
            }
        }
    }

    /****
     * 两个数字在100以内，拼凑生成指定数量的加减法，答案生成正值
     */
    private static void yunSuan_jia_jian_2_2(int size) {
        Random random = new Random();

        for (int i = 1; i <= size; i++) {
            String yunsuanshi = "";
            int num1 = random.nextInt(99) + 1;
            // Both operands are in 1..99, so sums reach 198 and differences run from 0 to 98.
            int num2 = random.nextInt(99) + 1;
            int fuhao = random.nextInt(2);// fuhao=0指+，1指-
            if (fuhao == 1) {// 为负号

                //优先生成被减数
                if (num1 > num2) {
                    yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + dengyu;

                } else {
                    yunsuanshi = String.valueOf(num2) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num1) + dengyu;
                }
            } else {// 为正号
                yunsuanshi = String.valueOf(num1) + " " + yunsuanFuhao[fuhao] + " " + String.valueOf(num2) + dengyu;
            }

            if ((i != 0 && (i % 5) == 0) || (i == size)) {
                L.println(yunsuanshi);
            } else {
                L.print(yunsuanshi + "\t" + "\t");
            }
        }
    }


}
