/*
 * Holds one role entry from the DataLine list of the store-role response.
 */
package hyl.xreabam_operation_api.base.entity.renzhen;

public class Bean_Get_Role_of_Store {
    public String imageUrl; //表示用户图像,String
    public String userType; //角色id
    public String userTypeName;//角色名称
}
