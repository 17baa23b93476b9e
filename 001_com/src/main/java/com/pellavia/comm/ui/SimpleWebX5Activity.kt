package com.pellavia.comm.ui

/**
 * 普适性X5网页：没有 X5 内核，与 SimpleWebActivity 一样显示页面
 */
class SimpleWebX5Activity : SimpleWebActivity()
