#!/usr/bin/env python3
"""Usage: swap-attr-anim.py <resources.ap_> <R.java/R.txt root>...

aapt (v1) insists that attr is the package's first type (0x7f01), while the app's code holds anim ids as
0x7f01xxxx and attr ids as 0x7f04xxxx (the order aapt2 gives). public.xml therefore pins attr at 0x7f01 and
anim at 0x7f04, with the entry numbers the code holds; this step then exchanges the two type ids everywhere:
  resources.arsc: the type-spec and type chunks' ids, the order of the package's type-name string pool,
                  every Res_value of a reference or attribute type, bag parents and bag keys;
  compiled XML:   the resource map and the attributes' typed values;
  R.java, R.txt:  the 0x7f01xxxx / 0x7f04xxxx literals.
Every app attr moves by the same amount, so sorted styleable arrays and bags stay sorted.
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x01, 0x04
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(v):
    if v >> 24 == 0x7F:
        t = (v >> 16) & 0xFF
        if t == A:
            return (v & 0xFF00FFFF) | (B << 16)
        if t == B:
            return (v & 0xFF00FFFF) | (A << 16)
    return v


def swap_u32(buf, off):
    struct.pack_into("<I", buf, off, swap_id(struct.unpack_from("<I", buf, off)[0]))


def swap_value(buf, off):
    """Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REF_TYPES:
        swap_u32(buf, off + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, hsize, size = struct.unpack_from("<HHI", buf, start)
        yield start, ctype, hsize, size
        start += size


def swap_pool_strings(buf, pool, i, j):
    count = struct.unpack_from("<I", buf, pool + 8)[0]
    hsize = struct.unpack_from("<H", buf, pool + 2)[0]
    assert max(i, j) < count, "type string pool too short"
    oi, oj = pool + hsize + 4 * i, pool + hsize + 4 * j
    vi, vj = struct.unpack_from("<I", buf, oi)[0], struct.unpack_from("<I", buf, oj)[0]
    struct.pack_into("<I", buf, oi, vj)
    struct.pack_into("<I", buf, oj, vi)


def fix_type_chunk(buf, off, hsize):
    entry_count, entries_start = struct.unpack_from("<II", buf, off + 12)
    flags = buf[off + 9]
    assert not flags & 0x01, "sparse type chunks are not produced by aapt v1"
    for k in range(entry_count):
        eo = struct.unpack_from("<I", buf, off + hsize + 4 * k)[0]
        if eo == 0xFFFFFFFF:
            continue
        e = off + entries_start + eo
        esize, eflags = struct.unpack_from("<HH", buf, e)
        if eflags & 0x0001:  # complex: ResTable_map_entry
            swap_u32(buf, e + 8)  # parent
            count = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + esize
            for _ in range(count):
                swap_u32(buf, m)  # key (attr)
                swap_value(buf, m + 4)
                m += 12
        else:
            swap_value(buf, e + esize)


def fix_arsc(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from("<HHI", buf, 0)
    assert ctype == 0x0002, "not a resource table"
    for off, ct, hs, sz in chunks(buf, hsize, size):
        if ct != 0x0200:
            continue
        pid = struct.unpack_from("<I", buf, off + 8)[0]
        if pid != 0x7F:
            continue
        type_strings = struct.unpack_from("<I", buf, off + 8 + 4 + 256)[0]
        swap_pool_strings(buf, off + type_strings, A - 1, B - 1)
        for coff, cct, chs, csz in chunks(buf, off + hs, off + sz):
            if cct in (0x0201, 0x0202):
                tid = buf[coff + 8]
                if tid == A:
                    buf[coff + 8] = B
                elif tid == B:
                    buf[coff + 8] = A
                if cct == 0x0201:
                    fix_type_chunk(buf, coff, chs)
    return bytes(buf)


def fix_xml(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from("<HHI", buf, 0)
    for off, ct, hs, sz in chunks(buf, hsize, size):
        if ct == 0x0180:  # resource map
            for k in range(off + hs, off + sz, 4):
                swap_u32(buf, k)
        elif ct == 0x0102:  # start element
            ext = off + hs
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for k in range(acount):
                swap_value(buf, ext + astart + k * asize + 12)
        elif ct == 0x0104:  # CDATA
            swap_value(buf, off + hs + 4)
    return bytes(buf)


def is_xml(data):
    return len(data) >= 8 and struct.unpack_from("<HH", data, 0) == (0x0003, 8)


def fix_apk(path):
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == "resources.arsc":
                data = fix_arsc(data)
            elif info.filename.endswith(".xml") and is_xml(data):
                data = fix_xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)
    os.replace(tmp, path)


LITERAL = re.compile(r"0x7f0([14])([0-9a-fA-F]{4})")


def fix_source(path):
    with open(path, encoding="utf-8") as f:
        text = f.read()
    new = LITERAL.sub(lambda m: "0x7f0%s%s" % ("4" if m.group(1) == "1" else "1", m.group(2)), text)
    if new != text:
        with open(path, "w", encoding="utf-8") as f:
            f.write(new)


def main():
    fix_apk(sys.argv[1])
    for root in sys.argv[2:]:
        if os.path.isfile(root):
            fix_source(root)
            continue
        for d, _, files in os.walk(root):
            for n in files:
                if n == "R.java":
                    fix_source(os.path.join(d, n))


if __name__ == "__main__":
    main()
