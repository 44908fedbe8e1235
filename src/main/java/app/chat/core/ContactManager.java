/*
 * Returns the contact usernames from EMAContactManager and passes a fresh EMAError holder into the
 * call.
 */
package app.chat.core;

import com.hyphenate.chat.adapter.EMAContactManager;
import com.hyphenate.chat.adapter.EMAError;

import java.util.List;

public class ContactManager {


    public EMAContactManager contactManager;

    public List<String> getContacts(){
        EMAError error = new EMAError();
        return contactManager.a(error);
    }
}
