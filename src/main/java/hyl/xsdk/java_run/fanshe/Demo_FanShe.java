/*
 * Prints which fields each reflection lookup finds on Bean_Aa and what getSuperclass returns for
 * three classes. The steps run in this order: getDeclaredFields and getDeclaredField, then
 * getFields and getField, then getSuperclass for Object, Bean_A and Bean_Aa. Any exception skips
 * the remaining steps and is printed by the single catch.
 */
package hyl.xsdk.java_run.fanshe;

import java.lang.reflect.Field;

public class Demo_FanShe {
	
	public static void show(){
		
		/**
		 * 前提：
		 * Bean_Bb继承Bean_B类，而Bean_B类继承Object类；
		 * Bean_Aa继承Bean_A类，而Bean_A类继承Object类；
		 * obb成员变量的类型是Bean_Bb；
		 */
		 
		try {
			
			/*--------------------------- class.getDeclaredFields() ---------------------------------------*/
			/**
			 * Field[] getDeclaredFields()方法：
			 * 对于类：
			 * 1、public：号称“公共(public)变量”;
			 * 2、protected：号称“受保护(protected)变量”;
			 * 3、<default>：没有修饰符; 号称“隐身(default)变量”。
			 * 4、private：号称“私有(private)变量”;
			 * getDeclaredFields()方法：获取该类的所有属性(包括该类的私有属性,但不包括父类的所有属性)。
			 * 总结：getDeclaredFields()方法（譬如：Bean_Aa.class.getDeclaredFields()）：
			 * a)对于类：能获取该类的[“公共(public)变量”、“受保护(protected)变量”、“隐身(default)变量”、“私有(private)变量”]等四种变量。
			 */
			System.out.println("---------获取该类的所有属性(包括该类的私有属性,但不包括父类的所有属性)------------");
            // For Bean_Aa this yields a, aa and obb, each reporting Bean_Aa as the declaring
            // class; A and AA from Bean_A are not included, and the array order is not specified.
            Field[] fds1 = Bean_Aa.class.getDeclaredFields();
            for (Field fd : fds1) {
            	System.out.println(fd.getDeclaringClass().getSimpleName() + " , " + "fd=" + fd.getName());
            	System.out.println("-----------------------");
            }
            
            // The private aa is found without setAccessible because only the Field is fetched, not
            // its value; a name Bean_Aa does not declare throws NoSuchFieldException.
            Field fd1 = Bean_Aa.class.getDeclaredField("aa");
            System.out.println(fd1.getDeclaringClass().getSimpleName() + " , " + "fd=" + fd1.getName());
            System.out.println("-----------------------");
            
            
            /*--------------------------- class.getFields() -----------------------------*/
            
            /**
             * Field[] getFields()方法：获取该类和包括父类的所有public公开属性(不包括该类的私有属性和不包括父类的私有属性)。
             * 总结：getFields()方法（譬如：Bean_Aa.class.getFields()）：
             * 对于类：能获取该类的[“公共(public)变量”]等一种变量。
             */
            System.out.println("---------获取该类和包括父类的所有public公开属性(不包括该类的私有属性和不包括父类的私有属性)------------");
            // Yields a, obb and the inherited A, which prints Bean_A as its declaring class; the
            // private aa and AA are left out.
            Field[] fds2 = Bean_Aa.class.getFields();
            for (Field fd : fds2) {
            	System.out.println(fd.getDeclaringClass().getSimpleName() + " , " + "fd=" + fd.getName());
            	System.out.println("-----------------------");
            }
            
            // Looking up aa here would throw NoSuchFieldException, since getField only sees public
            // fields.
            Field fd2 = Bean_Aa.class.getField("a");
            System.out.println(fd2.getDeclaringClass().getSimpleName() + " , " + "fd=" + fd2.getName());
            System.out.println("-----------------------");
            
            
            /*--------------------------- class.getSuperclass() ------------------------------*/
            
            Class objClass = Object.class.getSuperclass();
        	// Object is the root of the hierarchy, so its superclass is null and this branch
        	// prints.
        	if(objClass == null){
        		System.out.println("objClass的父类 = null");
        	}else{
        		System.out.println("objClass的父类 != null , " + objClass.getSimpleName());
        	}
        	
        	// Bean_A has no extends clause, so its superclass is Object.
        	Class Bean_AClass = Bean_A.class.getSuperclass();
        	if(Bean_AClass == null){
        		System.out.println("Bean_AClass的父类 = null");
        	}else{
        		System.out.println("Bean_AClass的父类 != null , " + Bean_AClass.getSimpleName());
        	}
        	
        	// getSuperclass goes up one level only, giving Bean_A rather than Object.
        	Class Bean_AaClass = Bean_Aa.class.getSuperclass();
        	if(Bean_AaClass == null){
        		System.out.println("Bean_AaClass的父类 = null");
        	}else{
        		System.out.println("Bean_AaClass的父类 != null , " + Bean_AaClass.getSimpleName());
        	}
			
		} catch (Exception e) {
			// A failed lookup ends here, so the output after it is never printed.
			e.printStackTrace();
		}
		
	}
	

}
