package com.example.test.langpush;

import com.coloros.mcssdk.PushService;

/**
 * OPPO推送消息服务基类：应用继承它，重写processMessage处理命令(注册结果等)、通知栏消息和透传消息
 */
public class OPPOPushRevicer extends PushService {
}
