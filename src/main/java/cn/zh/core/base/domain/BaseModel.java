package cn.zh.core.base.domain;

/**
 * 可建索引的领域对象的基类
 */
public abstract class BaseModel {
}
