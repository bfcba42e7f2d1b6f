/*
 * Has no fields, so an instance carries no data of its own.
 */
package com.syvero.toon.router.provider.group;

public class TNPGetGroupMemberCountOutput {
}
