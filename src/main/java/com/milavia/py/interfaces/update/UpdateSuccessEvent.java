package com.milavia.py.interfaces.update;

/**
 * 更新检查结束 (已更新、无需更新或更新失败), SDK 可以初始化
 */
public class UpdateSuccessEvent {
}
