/*
 * Inherits all help-pager behaviour unchanged and adds no members.
 */
package com.dratavo.l2f;

public class HelpPagesActivityPort extends HelpPagesActivity {

}
