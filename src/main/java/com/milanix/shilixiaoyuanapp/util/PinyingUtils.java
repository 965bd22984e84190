package com.milanix.shilixiaoyuanapp.util;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 汉字转拼音：GB2312 一级汉字按拼音排序，用每个音节的第一个字（按 GBK 编码比较）查出读音。
 * 二级汉字及其它字符没有读音（首字母返回 "#"，全拼保留原字符）。
 */
public class PinyingUtils {

    /** 每个音节在 GB2312 一级汉字中的第一个字，与 SPELLS 一一对应 */
    private static final String BOUNDARY_CHARS = ""
            + "啊埃鞍肮凹芭白斑邦苞杯奔崩逼鞭标鳖彬兵玻捕擦猜餐苍操厕层插拆搀昌超车郴撑吃充抽初揣川疮吹春戳疵聪凑粗"
            + "蹿摧村磋搭呆耽当刀德蹬堤颠碉跌丁丢东兜督端堆墩掇蛾恩而发藩坊菲芬丰佛否夫噶该干冈篙哥给根耕工钩辜刮乖"
            + "棺光瑰辊锅哈骸酣夯壕呵嘿痕哼轰喉呼花槐欢荒灰荤豁击嘉歼僵蕉揭巾荆炯揪鞠捐撅均喀开刊康考坷肯坑空抠枯夸"
            + "块宽匡亏坤括垃莱蓝琅捞勒雷棱厘俩联粮撩列琳玲溜龙楼芦驴峦掠抡萝妈埋瞒芒猫么玫门萌眯棉苗蔑民明谬摸谋拇"
            + "拿氖南囊挠呢馁嫩能妮蔫娘鸟捏您柠牛脓奴女暖虐挪哦欧啪拍攀乓抛呸喷砰坯篇飘撇拼乒坡剖扑期掐牵枪橇切钦青"
            + "琼秋趋圈缺裙然瓤饶惹壬扔日戎揉茹软蕊闰若撒腮三桑搔瑟森僧莎筛珊墒梢奢砷声师收蔬刷摔栓霜谁吮说斯松搜苏"
            + "酸虽孙蓑塌胎坍汤掏特藤梯天挑贴厅通偷凸湍推吞拖挖歪豌汪威瘟嗡挝巫昔瞎掀相萧楔薪星兄休墟轩靴勋压焉殃邀"
            + "椰一茵英哟拥幽迂鸳曰耘匝栽咱赃遭责贼怎增扎摘瞻樟招遮珍蒸芝中舟珠抓拽专桩椎谆捉兹鬃邹租钻嘴尊昨";

    /**
     * The list is split on single spaces, so exactly one space must separate syllables. Its length
     * must equal BOUNDARY_CHARS.length(), because index i in one pairs with index i in the other.
     */
    private static final String[] SPELLS = (""
            + "a ai an ang ao ba bai ban bang bao bei ben beng bi bian biao bie bin bing bo bu ca cai can cang "
            + "cao ce ceng cha chai chan chang chao che chen cheng chi chong chou chu chuai chuan chuang chui "
            + "chun chuo ci cong cou cu cuan cui cun cuo da dai dan dang dao de deng di dian diao die ding diu "
            + "dong dou du duan dui dun duo e en er fa fan fang fei fen feng fo fou fu ga gai gan gang gao ge "
            + "gei gen geng gong gou gu gua guai guan guang gui gun guo ha hai han hang hao he hei hen heng "
            + "hong hou hu hua huai huan huang hui hun huo ji jia jian jiang jiao jie jin jing jiong jiu ju "
            + "juan jue jun ka kai kan kang kao ke ken keng kong kou ku kua kuai kuan kuang kui kun kuo la lai "
            + "lan lang lao le lei leng li lia lian liang liao lie lin ling liu long lou lu lv luan lve lun "
            + "luo ma mai man mang mao me mei men meng mi mian miao mie min ming miu mo mou mu na nai nan nang "
            + "nao ne nei nen neng ni nian niang niao nie nin ning niu nong nu nv nuan nve nuo o ou pa pai pan "
            + "pang pao pei pen peng pi pian piao pie pin ping po pou pu qi qia qian qiang qiao qie qin qing "
            + "qiong qiu qu quan que qun ran rang rao re ren reng ri rong rou ru ruan rui run ruo sa sai san "
            + "sang sao se sen seng sha shai shan shang shao she shen sheng shi shou shu shua shuai shuan "
            + "shuang shui shun shuo si song sou su suan sui sun suo ta tai tan tang tao te teng ti tian tiao "
            + "tie ting tong tou tu tuan tui tun tuo wa wai wan wang wei wen weng wo wu xi xia xian xiang xiao "
            + "xie xin xing xiong xiu xu xuan xue xun ya yan yang yao ye yi yin ying yo yong you yu yuan yue "
            + "yun za zai zan zang zao ze zei zen zeng zha zhai zhan zhang zhao zhe zhen zheng zhi zhong zhou "
            + "zhu zhua zhuai zhuan zhuang zhui zhun zhuo zi zong zou zu zuan zui zun zuo").split(" ");

    /**
     * This is the inclusive range of GBK codes that spellOf accepts; codes outside it get no
     * reading.
     */
    private static final int LEVEL1_START = 0xB0A1;
    private static final int LEVEL1_END = 0xD7F9;

    /**
     * Filled in the static block. binarySearch needs ascending values, so BOUNDARY_CHARS must stay
     * in GBK code order.
     */
    private static final int[] BOUNDARY_CODES = new int[BOUNDARY_CHARS.length()];

    static {
        for (int i = 0; i < BOUNDARY_CODES.length; i++) {
            BOUNDARY_CODES[i] = gbCode(BOUNDARY_CHARS.charAt(i));
        }
    }

    /**
     * 名字的首字母（大写），用于按字母分组；首字不是字母或查不到读音时返回 "#"
     */
    public static String cn2FirstSpell(String chinese) {
        if (chinese == null || chinese.trim().length() == 0) {
            return "#";
        }
        // Only the first non-blank character decides the group.
        char c = chinese.trim().charAt(0);
        String spell = spellOf(c);
        if (spell != null) {
            return spell.substring(0, 1).toUpperCase();
        }
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(c).toUpperCase();
        }
        return "#";
    }

    /**
     * 全拼（小写，不带声调，ü 写作 v），非汉字原样保留
     */
    public static String cn2Spell(String chinese) {
        if (chinese == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chinese.length(); i++) {
            char c = chinese.charAt(i);
            String spell = spellOf(c);
            // Syllables are joined with no separator, and unmatched characters are kept in place.
            sb.append(spell != null ? spell : String.valueOf(c));
        }
        return sb.toString();
    }

    /**
     * 是否含有汉字
     */
    public static boolean isChinese(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (isChineseChar(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否全是英文字母
     */
    public static boolean isEnglish(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isChineseChar(char c) {
        // Covers CJK Unified Ideographs plus Extension A; no other character is ever looked up.
        return (c >= 0x4E00 && c <= 0x9FA5) || (c >= 0x3400 && c <= 0x4DB5);
    }

    /** 一个汉字的拼音，查不到时返回 null */
    private static String spellOf(char c) {
        if (!isChineseChar(c)) {
            return null;
        }
        int code = gbCode(c);
        // A second byte below 0xA1 lies outside the GB2312 grid, so such codes are rejected even
        // inside the range.
        if (code < LEVEL1_START || code > LEVEL1_END || (code & 0xFF) < 0xA1) {
            return null;
        }
        // A miss returns -(insertion point) - 1, and -index - 2 turns that into the last boundary
        // at or below code. Example: a code between boundaries 4 and 5 has insertion point 5, the
        // search returns -6, and the index becomes 4.
        int index = Arrays.binarySearch(BOUNDARY_CODES, code);
        if (index < 0) {
            index = -index - 2;
        }
        // A negative index means the code is below the first boundary.
        return index >= 0 ? SPELLS[index] : null;
    }

    /** 字符的 GBK 双字节编码，不是双字节时返回 -1 */
    private static int gbCode(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GBK");
            if (bytes.length != 2) {
                return -1;
            }
            // Java bytes are signed, so each one is masked with 0xFF before combining; bytes 0xB0
            // and 0xA1 give 0xB0A1.
            return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        } catch (UnsupportedEncodingException e) {
            return -1;
        }
    }
}
