/*
 * Lists Java declaration modifiers, access levels first; ordinal() follows declaration order, so
 * inserting or reordering constants changes every later ordinal.
 */
package reflect.modifier;

public enum Modifier2 {
    /**
     * 组件访问级别公开
     * */
    PUBLIC,

    /**
     * 组件访问级别保护
     * */
    PROTECTED,

    /**
     * 组件访问级别私有
     * */
    PRIVATE,

    /**
     * 抽象方法
     * */
    ABSTRACT,

    /**
     * 接口默认方法
     * */
    DEFAULT,

    STATIC,

    FINAL,

    TRANSIENT,

    VOLATILE,

    SYNCHRONIZED,

    NATIVE,

    STRICTFP
    ;

    Modifier2() {}
}
