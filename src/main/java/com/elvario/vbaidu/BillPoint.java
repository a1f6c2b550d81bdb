package com.elvario.vbaidu;

/**
 * 计费点
 */
public class BillPoint {
}
