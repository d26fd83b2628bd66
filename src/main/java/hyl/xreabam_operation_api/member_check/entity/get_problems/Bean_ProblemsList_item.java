/*
 * One selectable problem, with its code, display name and image URL.
 */
package hyl.xreabam_operation_api.member_check.entity.get_problems;

public class Bean_ProblemsList_item {

    public String code;
    public String imageUrl;
    public String name;
}
