/*
 * Receives third-party platform login outcomes for a RegisterManager, which creates one at
 * construction. On success it reads the manager's callback field, which is null until assigned, so
 * a null check comes first.
 */
package com.quarador.longhuabmt.biz.register;

import com.quarador.longhuabmt.bean.account.ThirdPlatformLoginBean;
import com.quarador.longhuabmt.biz.login.ThirdPlatformCallback;

class ThirdPartyLoginListener
    implements ThirdPlatformCallback
{
    final RegisterManager manager;

    ThirdPartyLoginListener(RegisterManager manager)
    {
        this.manager = manager;
    }

    // 第三方登录，登录成功
    @Override
    public void onPlatformSuccess(ThirdPlatformLoginBean loginBean, int loginType)
    {
        if (manager.callback != null)
        {

        }
    }

    @Override
    public void onPlatformFailure(String error, int loginType)
    {

    }

    @Override
    public void onPlatformCancel(int loginType)
    {

    }
}
